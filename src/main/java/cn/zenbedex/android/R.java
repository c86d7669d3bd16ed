package cn.zenbedex.android;

/**
 * Constants for resources
 */
public final class R {

    private R() {
    }

    /**
     * Constant class for Animation
     */
    public static final class anim {

        private anim() {
        }

        public static final int td_dialog_enter = 2130772050;
        public static final int td_dialog_exit = 2130772051;
    }


    /**
     * Constants class for res drawable
     */
    public static final class drawable {

        private drawable() {
        }

        public static final int td_loading = 2131166368;
    }

    /**
     * Constants class for res id
     */
    public static final class id {

        private id() {
        }

        public static final int img = 2131296987;
    }

    /**
     * Constants class for res layout
     */
    public static final class layout {

        private layout() {
        }

        public static final int td_simpledialog = 2131493499;
    }

    /**
     * Constants class for res style
     */
    public static final class style {

        private style() {
        }

        public static final int td_dialog_animation = 2131821369;
        public static final int td_dialog_style = 2131821370;
    }
}
