/*
 * Mutable holder for the premium-status request, made of a client part, a device part and a
 * location part, each a nested class of optional fields set one at a time. Nothing here reads the
 * fields back: Gson reads them by reflection, so each field name becomes a JSON key, such as
 * countryCode or platformVersion. Under Gson's default settings, null fields are left out, so a
 * part whose fields are all null serializes as {}.
 */
package com.velvadex.android.auth.login.premiumstatus;

/**
 * The premium-status request, sent as JSON.
 */
public class PremiumStatusRequestBody {

    /**
     * Null until its setter is called; a null part is dropped from default Gson output.
     */
    private Client client;
    private Device device;
    private Location location;

    public void setClient(Client client) {
        this.client = client;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Address and coordinates of the user. The tests expect it in the JSON with the same key order
     * as these field declarations.
     */
    public static class Location {
        private String region;
        private String countryCode;
        /**
         * The coordinates are boxed Doubles, so an unset coordinate stays null and is left out of
         * the JSON instead of appearing as 0.0.
         */
        private Double latitude;
        private Double longitude;
        private String locality;
        private String postalCode;

        public void setRegion(String region) {
            this.region = region;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setLocality(String locality) {
            this.locality = locality;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }
    }

    /**
     * Every field is a string, version numbers included. The tests expect carrier, make and model
     * from the device, and platformVersion equal to Build.VERSION.RELEASE.
     */
    public static class Device {
        private String appStore;
        private String appVersion;
        private String carrier;
        private String locale;
        private String make;
        private String model;
        private String platform;
        private String platformVersion;

        public void setAppStore(String appStore) {
            this.appStore = appStore;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setMake(String make) {
            this.make = make;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setPlatformVersion(String platformVersion) {
            this.platformVersion = platformVersion;
        }
    }

    /**
     * Identifies the calling app. The tests expect platform android, the build's version and
     * flavor name, and an installId that stays the same from one request body to the next.
     */
    public static class Client {
        private String platform;
        private String version;
        private String source;
        private String name;
        private String installId;

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setInstallId(String installId) {
            this.installId = installId;
        }
    }
}
