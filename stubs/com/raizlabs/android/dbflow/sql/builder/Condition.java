/*
 * Stand-in for DBFlow 2's Condition: one column compared with a value, bound as a parameter (a
 * boolean as 1 or 0, as the tables store it).
 */
package com.raizlabs.android.dbflow.sql.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Condition {
  public final String columnName;
  public String operation;
  public Object value;
  public List<Object> inValues;

  public Condition(String columnName) {
    this.columnName = columnName;
  }

  public static Condition column(String columnName) {
    return new Condition(columnName);
  }

  private Condition operation(String operation, Object value) {
    this.operation = operation;
    this.value = value;
    return this;
  }

  public Condition is(Object value) {
    return operation("=", value);
  }

  public Condition eq(Object value) {
    return is(value);
  }

  public Condition isNot(Object value) {
    return operation("!=", value);
  }

  public Condition greaterThan(Object value) {
    return operation(">", value);
  }

  public Condition greaterThanOrEq(Object value) {
    return operation(">=", value);
  }

  public Condition lessThan(Object value) {
    return operation("<", value);
  }

  public Condition lessThanOrEq(Object value) {
    return operation("<=", value);
  }

  public Condition like(Object value) {
    return operation(" LIKE ", value);
  }

  public Condition isNull() {
    return operation(" IS NULL", null);
  }

  public Condition isNotNull() {
    return operation(" IS NOT NULL", null);
  }

  public Condition in(Object firstValue, Object... values) {
    inValues = new ArrayList<>();
    inValues.add(firstValue);
    inValues.addAll(Arrays.asList(values));
    return operation(" IN ", null);
  }

  /**
   * Appends "`column` op value" to the query, each value a "?" with its argument added to args.
   * With no args (the clause asked for as text, which its caller puts into SQL of its own), a
   * number or boolean is written out and any other value refused.
   */
  public void appendConditionToQuery(StringBuilder query, List<Object> args) {
    query.append('`').append(columnName).append('`').append(operation);
    if (inValues != null) {
      query.append('(');
      for (int i = 0; i < inValues.size(); i++) {
        if (i > 0) query.append(',');
        appendValue(query, args, inValues.get(i));
      }
      query.append(')');
    } else if (operation.startsWith(" IS ")) {
      // no value
    } else {
      appendValue(query, args, value);
    }
  }

  private static void appendValue(StringBuilder query, List<Object> args, Object value) {
    Object bound = value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
    if ("?".equals(value)) {
      query.append('?');
    } else if (args != null) {
      // Bound as a parameter here, while DBFlow writes values into the SQL text.
      query.append('?');
      args.add(bound);
    } else if (bound instanceof Number) {
      query.append(bound);
    } else {
      // Refused here, while DBFlow writes such a value out as an escaped, quoted string.
      throw new IllegalStateException("A clause as text can't hold the value " + value);
    }
  }
}
