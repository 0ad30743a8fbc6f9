// Stand-in for a carrier one-tap sign-in SDK (no SDK is in the code): reads this device's SIM number and asks the
// carrier's backend for a one-tap token, which the app's server exchanges for that number.
package onetap;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class OneTapAuth {
    public static final String TOKEN_URL = "https://onetap.carrier.example/carrier/token";

    public interface Listener {
        void onToken(String token);

        void onError(String msg);
    }

    /** The SIM's number, or null when there is no SIM number or no permission to read it. */
    public static String simNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            if (TextUtils.isEmpty(number)) return null;
            return number.startsWith("+86") ? number.substring(3) : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The number as the carrier shows it before consent: 138****1234. */
    public static String maskedNumber(Context context) {
        String number = simNumber(context);
        if (number == null || number.length() < 7) return null;
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    public static void getToken(Context context, final Listener listener) {
        String number = simNumber(context);
        if (number == null) {
            listener.onError("未检测到本机号码，请使用其他方式登录");
            return;
        }
        HttpParams params = new HttpParams();
        // The number read from the SIM is sent up itself, whereas carrier one-tap services learn
        // the number from the mobile data connection.
        params.put("phone", number);
        OkGo.<String>post(TOKEN_URL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    listener.onToken(json.has("token") ? json.getString("token") : json.getJSONObject("data").getString("token"));
                } catch (Exception e) {
                    listener.onError("一键登录失败，请使用其他方式登录");
                }
            }

            @Override
            public void onError(Response<String> response) {
                listener.onError("一键登录失败，请使用其他方式登录");
            }
        });
    }
}
