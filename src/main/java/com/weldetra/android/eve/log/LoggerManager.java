/*
 * Queues analytics events on the device and sends them to the server in batches. logEvent turns an
 * event into a JSON string and stores it as a LogItem. uploadLogs, which LoggingJob calls, reads
 * the stored items back 50 at a time, posts them through LogApi and deletes a batch only after its
 * post returns. The device id is read once at construction and stamped on every event.
 */
package com.weldetra.android.eve.log;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.weldetra.android.eve.api.LogApi;
import com.weldetra.android.eve.db.model.LogItem;
import com.weldetra.android.eve.model.UserPref;
import com.weldetra.android.eve.util.DeviceUtil;
import com.weldetra.android.prime.utils.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LoggerManager {

  public final LogApi logApi;
  public final String deviceId;

  public final UserPref userPref;

  public LoggerManager(Context context, LogApi logApi) {
    this.logApi = logApi;
    this.userPref = new UserPref(context);

    this.deviceId = DeviceUtil.getDeviceId(context);
    DeviceUtil.getDeviceInfo(context);
    new Gson();
  }

  public void logEvent(String eventName, Map<String, String> attrs) {
    JSONObject jsonObject = new JSONObject();

    try {
      if (attrs != null) {
        for (Map.Entry<String, String> entry : attrs.entrySet()) {
          jsonObject.put(entry.getKey(), entry.getValue());
        }
      }

      // The fixed fields are written after the caller's attrs, so an attr with a key such as
      // "event_name" or "locale" is overwritten.
      jsonObject.put("event_name", eventName);
      jsonObject.put("event_time", String.valueOf(TimeUtil.currentTimeSeconds()));
      jsonObject.put("device_id", deviceId);
      jsonObject.put("version", "4.3.1");
      jsonObject.put("locale", Locale.getDefault().toString());

      long userId = userPref.getUserId();
      // user_id is left out when the stored id is zero or negative.
      if (userId > 0) {
        jsonObject.put("user_id", userId);
      }

    } catch (JSONException e) {
      // The event is still stored below, with whatever fields were put before the failure.
      Timber.e(e, e.getMessage());
    }

    LogItem.addLog(jsonObject.toString());
  }

  /**
   * synchronized keeps two calls on one instance from reading and sending the same batch at once.
   */
  synchronized public void uploadLogs() {
    // upload in batches until no alive logs remain or an upload fails
    while (true) {
      // At most 50 per pass: 120 stored items go out as 50, 50 and 20, and the fourth pass finds
      // none and returns.
      List<LogItem> logs = LogItem.getAliveLogs(50);

      if (logs.size() == 0) {
        LogItem.clearRemovedLogIfNeeded(false);
        return;
      }

      JsonParser parser = new JsonParser();
      List<JsonObject> logList = new ArrayList<>();
      for (int i = 0; i < logs.size(); i++) {
        // Each stored string must parse to a JSON object, as logEvent writes it; otherwise Gson
        // throws and the method exits with the batch still stored.
        logList.add(parser.parse(logs.get(i).getData()).getAsJsonObject());
      }

      Map<String, List<JsonObject>> data = new ArrayMap<>();
      data.put("log_list", logList);

      try {
        // Blocks this thread until the call emits its first item; an error or an empty result
        // throws here.
        logApi.syncLogs(data).toBlocking().first();
      } catch (Exception e) {
        Timber.i(e, "push log fail");
        // The failed batch stays stored and is sent again on the next call, because deletion below
        // happens only after a successful post.
        return;
      }
      for (int i = 0; i < logs.size(); i++) {
        LogItem.removeLog(logs.get(i).getId());
      }
    }
  }
}
