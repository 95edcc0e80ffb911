package com.dranero.android.shoppinglist.data;

public final class R {

    public static final class string {
        public static final int shoppinglist_configs_exception = 2132021098;
        public static final int shoppinglist_endpoints_exception = 2132021118;

        private string() {
        }
    }

    private R() {
    }
}
