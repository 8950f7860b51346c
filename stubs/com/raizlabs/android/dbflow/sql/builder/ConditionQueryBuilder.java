/*
 * Stand-in for DBFlow 2's ConditionQueryBuilder: conditions joined with AND (or the operator
 * given), rendered as a WHERE clause with its bound arguments.
 */
package com.raizlabs.android.dbflow.sql.builder;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.ArrayList;
import java.util.List;

public class ConditionQueryBuilder<ModelClass extends Model> {
  public final Class<ModelClass> table;
  public final List<Condition> conditions = new ArrayList<>();
  public final List<String> operators = new ArrayList<>();
  public final List<String> rawClauses = new ArrayList<>();

  public ConditionQueryBuilder(Class<ModelClass> table, Condition... conditions) {
    this.table = table;
    putConditions(conditions);
  }

  public ConditionQueryBuilder<ModelClass> putConditions(Condition... conditions) {
    for (Condition condition : conditions) {
      putCondition("AND", condition);
    }
    return this;
  }

  public ConditionQueryBuilder<ModelClass> putCondition(String operator, Condition condition) {
    operators.add(operator);
    this.conditions.add(condition);
    return this;
  }

  public ConditionQueryBuilder<ModelClass> and(Condition condition) {
    return putCondition("AND", condition);
  }

  public ConditionQueryBuilder<ModelClass> or(Condition condition) {
    return putCondition("OR", condition);
  }

  /** A clause of SQL as the caller wrote it, joined with AND before the conditions. */
  public ConditionQueryBuilder<ModelClass> append(String rawClause) {
    rawClauses.add(rawClause);
    return this;
  }

  public boolean isEmpty() {
    return conditions.isEmpty() && rawClauses.isEmpty();
  }

  public List<Condition> getConditions() {
    return conditions;
  }

  /** The clause with its arguments added to args; with args null, the clause as text (Condition). */
  public String getQuery(List<Object> args) {
    StringBuilder query = new StringBuilder();
    for (String raw : rawClauses) {
      if (query.length() > 0) query.append(" AND ");
      query.append(raw);
    }
    for (int i = 0; i < conditions.size(); i++) {
      if (query.length() > 0) query.append(' ').append(operators.get(i)).append(' ');
      conditions.get(i).appendConditionToQuery(query, args);
    }
    return query.toString();
  }

  /** The clause as text, for a caller that puts it into SQL of its own. */
  public String getQuery() {
    return getQuery(null);
  }

  @Override public String toString() {
    return getQuery(new ArrayList<>());
  }
}
