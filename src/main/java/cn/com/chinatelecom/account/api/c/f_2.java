/*
 * Keeps per-key records in map c while they are open, moves each finished record to list d, and
 * uploads their string forms in one batch through ReportUploader.reportEvents. Records are created
 * lazily by a(String) and filled by the three-argument a and b methods. c(String) closes a record
 * and schedules a flush eight seconds later; flag b keeps a second timer from being scheduled
 * while one is pending. A record closed by b(String) is held alone in e_4 and is sent first in the
 * next flush.
 */
package cn.com.chinatelecom.account.api.c;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.report.upload.ReportUploader;

import org.json.JSONObject;

public class f_2
{
  public static final String a = "f";
  /**
   * Set to 1 by c(String) when a flush timer is scheduled and reset to 0 by b(Context), so any
   * number of c calls in between share one timer.
   */
  public static int b;
  /**
   * Records still open, keyed by the caller's key.
   */
  public static Map<String, e_2> c;
  /**
   * Finished records waiting for the next upload; cleared by every b(Context) call that has a
   * non-null context.
   */
  public static List<e_2> d;
  public static e_2 e_4;

  static
  {
    c = new HashMap();

    d = new ArrayList();

    b = 0;
    e_4 = null;
  }

  /**
   * Returns the open record for key, creating and storing one on first use. If the lookup throws,
   * a fresh record is returned that is not stored in c.
   */
  public static synchronized e_2 a(String key)
  {
    try
    {
      e_2 record = null;

      if (c.containsKey(key)) {
        record = (e_2)c.get(key);
      }
      if (record == null) {
        record = new e_2(key);
        c.put(key, record);
      }
      return record;
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }return new e_2(key);
  }

  public static void a(Context context)
  {
    b(context);
  }

  public static void a(Context context, String value)
  {
    ReportUploader.setLogLevel(context, value);
  }

  /**
   * An open record receives only message. Otherwise each finished record in d whose a() equals key
   * receives json with its "data" field removed, then message; malformed json throws and is caught
   * before anything is added.
   */
  public static synchronized void a(String key, String json, String message)
  {
    try
    {
      if (c.containsKey(key)) {
        ((e_2)c.get(key)).g(message);
      }
      else if (d.size() > 0) {
        for (e_2 record : d) {
          if ((record.a() != null) && (record.a().equals(key))) {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.remove("data");
            record.g(jsonObject.toString());
            record.g(message);
          }
        }
      }
    }
    catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  /**
   * Snapshots and clears e_4 and d under the class lock, then uploads outside it so other callers
   * are not blocked. A null context returns with nothing cleared.
   */
  public static void b(Context context)
  {
    if (context == null) {
      return;
    }
    try {
      ArrayList list = new ArrayList();
      synchronized (f_2.class) {
        if (e_4 != null) {
          list.add(e_4.toString());
          e_4 = null;
        }
        for (e_2 record : d) {
          list.add(record.toString());
        }
        b = 0;
        d.clear();
      }
      if (list.isEmpty()) {
        return;
      }
      ReportUploader.reportEvents(context, list);
    }
    catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  /**
   * Closes the open record and parks it in e_4 instead of d.
   */
  public static synchronized void b(String key)
  {
    try
    {
      if (c.containsKey(key)) {
        e_4 = (e_2)c.get(key);
        e_4.b();
        c.remove(key);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  /**
   * An empty or unparsable json, or one without "result", leaves i at -1 and msg empty. For
   * example {"result":0,"msg":"ok"} calls a(0).e("ok"), while any non-zero result also passes
   * message to d.
   */
  public static void b(String key, String json, String message)
  {
    int i = -1;
    String msg = "";

    try {
      if (!TextUtils.isEmpty(json)) {
        JSONObject jsonObject = new JSONObject(json);
        i = jsonObject.getInt("result");
        msg = jsonObject.optString("msg");
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    if (i == 0)
      a(key).a(i).e(msg);
    else
      a(key).a(i).e(msg).d(message);
  }

  public static void c(String key)
  {
    try {
      synchronized (f_2.class) {
        if (c.containsKey(key)) {
          e_2 record = (e_2)c.get(key);
          record.b();
          d.add(record);
          c.remove(key);
        }
        // Returns without a timer when one is already pending or nothing is waiting in d.
        if ((b == 1) || (d.isEmpty())) {
          return;
        }
        b = 1;
      }
      // Flush the finished records after a short delay
      TimerTask task = new TimerTask() {
        public void run() {
          f_2.a(CtAuth.mContext);
        }
      };
      new Timer().schedule(task, 8000L);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }
}
