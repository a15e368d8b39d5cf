/*
 * Turns a query string such as a=1&b=x into a JSON object string and guesses each value's type;
 * isNumeric decides which values become numbers.
 */
package vellenor.lib.rxretrofit.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {

    public static String getJsonStrByQueryUrl(String param) {
        String[] strArray = param.split("&");
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < strArray.length; i++) {
            // A pair without '=', or with nothing after it, splits into fewer than two parts and
            // is skipped; extra parts are joined back together, so q=a=b gives the value a=b.
            String[] item = strArray[i].split("=", -1);

            if (item.length > 2 || (item.length == 2 && !item[1].isEmpty())) {
                String key = item[0];


                String value = item[1];
                for (int n = 2; n < item.length; n++) {
                    value = value + "=" + item[n];
                }

                // access_token is masked in the log and is always kept as a string.
                Log.d("HttpEn", key + ":" + ("access_token".equals(key) ? "***" : value));
                try {
                    if ("access_token".equals(key)){
                        jsonObject.put(key, value);
                    }else {
                        if (isNumeric(value)) {
                            try {
                                // Integers become long; a decimal, or a value too large for long,
                                // falls through to Double, for example 1.5 or
                                // 99999999999999999999.
                                jsonObject.put(key, Long.parseLong(value));
                            } catch (NumberFormatException e) {
                                jsonObject.put(key, Double.parseDouble(value));
                            }
                        } else if (value.equals("true")) {
                            jsonObject.put(key, true);
                        } else if (value.equals("false")) {
                            jsonObject.put(key, false);
                        } else {
                            jsonObject.put(key, value);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject.toString();

    }

    public static boolean isNumeric(String str) {
        // BigDecimal must parse the whole string, and its canonical form must then be plain digits
        // with an optional minus sign and fraction, the same text as the value. So 1e10 parses but
        // prints as 1E+10 and is rejected, and 012345 or +5 print as 12345 and 5 and stay strings.
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        String bigStr;
        try {
            bigStr = new BigDecimal(str).toString();
        } catch (Exception e) {
            return false;// 异常 说明包含非数字。
        }

        Matcher isNum = pattern.matcher(bigStr); // matcher是全匹配
        if (!isNum.matches() || !bigStr.equals(str)) {
            return false;
        }
        return true;
    }
}
