// Stand-in for the Meiqia chat SDK (com.meiqia), not served by any registry: opens the app's own customer-service screen.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

public class MQIntentBuilder {
    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        // Unlike the SDK, whose intent opens its own MQConversationActivity, this names a screen
        // of the app.
        Intent intent = new Intent().setClassName(context, "com.synoria.hcx.ui.customer_service.CustomerServiceActivity");
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
