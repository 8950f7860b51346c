/*
 * Wraps a JSONObject as a DBFlow model container and adjusts the values read from it to the Java
 * type that the table's container adapter declares for each column. org.json returns numbers as
 * Integer, Long or Double depending on the text, so getValue narrows or widens them to match.
 * Adapters that cast values, such as the HealthProfile container, depend on this.
 */
package com.weldetra.android.eve.db.dbflow;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.container.JSONModel;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

import org.json.JSONObject;

public class LexieJsonModel<ModelClassT extends Model> extends JSONModel<ModelClassT> {

  public ModelContainerAdapter<ModelClassT> modelContainer;

  public LexieJsonModel(Class<ModelClassT> table) {
    super(table);
    modelContainer = FlowManager.getContainerAdapter(table);
  }

  public LexieJsonModel(JSONObject json, Class<ModelClassT> table) {
    super(json, table);
    // Both constructors set modelContainer so numeric values can be converted.
    modelContainer = FlowManager.getContainerAdapter(table);
  }

  @Override public Object getValue(String key) {
    // Absent data or a missing key gives null here, and JSONObject.NULL.equals treats a plain null
    // as JSON null, so both cases end up returning null.
    Object val = getData() != null ? ((JSONObject) getData()).opt(key) : null;

    if (!JSONObject.NULL.equals(val)) {
      // JSON numbers are converted to the declared type of the column
      if (val instanceof Number) {
        Class colType = modelContainer.getClassForColumn(key);
        // isInstance on a boxed literal matches the wrapper class, so primitive and boxed columns
        // both convert. Example: a weight given as 60 arrives as Integer and becomes Float 60.0;
        // columns of other number types, such as double, keep the parsed value.
        if (colType == int.class || colType.isInstance(0)) {
          val = ((Number) val).intValue();
        } else if (colType == long.class || colType.isInstance(0L)) {
          val = ((Number) val).longValue();
        } else if (colType == float.class || colType.isInstance(0.0f)) {
          val = ((Number) val).floatValue();
        }
      }
    } else {
      val = null;
    }

    return val;
  }
}
