// Stand-in for the UACF SDK's app-ID enum (outside code that no registry serves here):
// only the constants that com.velvadex.android.auth.UacfAppId names.
package io.uacf.core.app;

public enum UacfAppId {
    VELVADEX,
    MAPMYHIKE,
    MAPMYRIDE,
    MAPMYRUN,
    MAPMYWALK,
    VELVADEX_PLUS,
    MAPMYHIKE_PLUS,
    MAPMYWALK_PLUS,
    MAPMYRUN_PLUS,
    MAPMYRIDE_PLUS
}
