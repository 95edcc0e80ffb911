package com.dranero.serverdriven.orchestrator;

public final class R {

    public static final class color {
        public static final int white = 2131101729;

        private color() {
        }
    }

    public static final class id {
        public static final int composeView = 2131363304;
        public static final int container = 2131363347;
        public static final int openPage = 2131364800;
        public static final int openWebView = 2131364804;
        public static final int serverDrivenUIMainFragment = 2131365852;
        public static final int server_driven_ui_navigation_graph = 2131365854;
        public static final int webView = 2131366759;
        public static final int webViewFragment = 2131366761;

        private id() {
        }
    }

    public static final class layout {
        public static final int server_driven_ui_main_fragment = 2131559321;
        public static final int webview_fragment = 2131559359;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int server_driven_ui_navigation_graph = 2131820581;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int offline = 2131951619;
        public static final int skeleton = 2131951623;

        private raw() {
        }
    }

    public static final class string {
        public static final int sdui_generic_error_button = 2132020905;
        public static final int sdui_generic_error_message = 2132020906;
        public static final int sdui_generic_error_title = 2132020907;

        private string() {
        }
    }

    private R() {
    }
}
