/*
 * Serialises logged sensor rows into a JSON message body for upload. toJson validates its inputs,
 * then buildRows maps each LogRow to a list of typed values through buildRow and buildValue. Gson
 * writes these rows inside a ToolUsageMessageBody next to the sensor and capability ids. Nothing
 * is kept between calls.
 */
package com.landalia.mobile.tool_id_new.feature.logsync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.gson.Gson;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.feature.ble.command.HRIDValue;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.mobile.tool_id_new.feature.toolusage.message.ToolUsageMessageBody;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class LogJsonEncoder implements LogJsonConverter {
   @Override
   public String toJson(List<LogRow> logsList, String capabilityAlternateId, String sensorAlternateId) {
      Intrinsics.checkNotNullParameter(logsList, "logsList");
      Intrinsics.checkNotNullParameter(capabilityAlternateId, "capabilityAlternateId");
      Intrinsics.checkNotNullParameter(sensorAlternateId, "sensorAlternateId");
      // An empty log list, or either id being blank, throws IllegalArgumentException
      // with no message.
      if (!StringsKt.isBlank(capabilityAlternateId) && !StringsKt.isBlank(sensorAlternateId) && !logsList.isEmpty()) {
         // The body takes the sensor id first and the capability id second, the reverse of this
         // method's parameter order.
         String json = (new Gson()).toJson(new ToolUsageMessageBody(sensorAlternateId, capabilityAlternateId, this.buildRows(logsList)));
         Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(\n         \u2026)\n            )\n        )");
         return json;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Row order and value order follow the input lists, so each output row lines up with its log
    * row's HRID values.
    */
   private final List<List<Object>> buildRows(List<LogRow> logs) {
      List<List<Object>> list = new ArrayList<>();
      Iterator<LogRow> iterator = logs.iterator();

      while(iterator.hasNext()) {
         LogRow logRow = iterator.next();
         list.add(this.buildRow(logRow));
      }

      return list;
   }

   private final List<Object> buildRow(LogRow logRow) {
      List<Object> list = new ArrayList<>();
      Iterator<HRIDValue> iterator = logRow.getHridValueList().iterator();

      while(iterator.hasNext()) {
         HRIDValue hridValue = iterator.next();
         list.add(this.buildValue(hridValue));
      }

      return list;
   }

   private final Object buildValue(HRIDValue hridValue) {
      // Type 0 is numeric: 3.0 becomes the Integer 3 so the JSON shows 3, while 2.5 stays a
      // Double; a non-numeric value throws NumberFormatException.
      if (hridValue.getType() == 0) {
         double doubleValue = Double.parseDouble(hridValue.getValue());
         return this.isWholeNumber(doubleValue) ? (Object) Integer.valueOf((int) doubleValue) : Double.valueOf(doubleValue);
      } else {
         // Type 2 becomes a boolean that is true only for a case-insensitive true; type 3 is epoch
         // milliseconds turned into an ISO UTC string; any other type passes the raw string
         // through.
         return hridValue.getType() == 2 ? Boolean.parseBoolean(hridValue.getValue()) : (hridValue.getType() == 3 ? DateUtils2.toIsoUtcString(new Date(Long.parseLong(hridValue.getValue()))) : hridValue.getValue());
      }
   }

   private final boolean isWholeNumber(double value) {
      return Math.floor(value) == value;
   }

   public LogJsonEncoder() {
      super();
   }
}
