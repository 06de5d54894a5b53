/*
 * Maps the build's product flavor to the matching io.uacf.core.app.UacfAppId constant.
 */
package com.velvadex.android.auth;

import com.velvadex.android.BuildConfig;

public class UacfAppId {

    public static io.uacf.core.app.UacfAppId getUacfAppId() {
        io.uacf.core.app.UacfAppId uacfAppId;

        // A String switch compares with equals, so case matters. FLAVOR is a compile-time
        // constant, so a given build always takes the same branch. Here "mapmyhikeplus" yields
        // MAPMYHIKE_PLUS.
        switch (BuildConfig.FLAVOR) {
            case "velvadex":
                uacfAppId = io.uacf.core.app.UacfAppId.VELVADEX;
                break;
            case "mapmyhike":
                uacfAppId = io.uacf.core.app.UacfAppId.MAPMYHIKE;
                break;
            case "mapmyride":
                uacfAppId = io.uacf.core.app.UacfAppId.MAPMYRIDE;
                break;
            case "mapmyrun":
                uacfAppId = io.uacf.core.app.UacfAppId.MAPMYRUN;
                break;
            case "mapmywalk":
                uacfAppId = io.uacf.core.app.UacfAppId.MAPMYWALK;
                break;
            // This flavor maps to VELVADEX_PLUS, whose name does not follow the flavor string.
            case "mapmyfitnessplus":
                uacfAppId = io.uacf.core.app.UacfAppId.VELVADEX_PLUS;
                break;
            case "mapmyhikeplus":
                uacfAppId = io.uacf.core.app.UacfAppId.MAPMYHIKE_PLUS;
                break;
            case "mapmywalkplus":
                uacfAppId = io.uacf.core.app.UacfAppId.MAPMYWALK_PLUS;
                break;
            case "mapmyrunplus":
                uacfAppId = io.uacf.core.app.UacfAppId.MAPMYRUN_PLUS;
                break;
            case "mapmyrideplus":
                uacfAppId = io.uacf.core.app.UacfAppId.MAPMYRIDE_PLUS;
                break;
            // An unlisted flavor throws on every call instead of returning null.
            default:
                throw new IllegalStateException("UacfAppId unknown product flavor. fail.");
        }

        return uacfAppId;
    }
}
