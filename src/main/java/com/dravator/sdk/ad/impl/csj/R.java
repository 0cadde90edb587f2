package com.dravator.sdk.ad.impl.csj;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int alphaOffsetStep = 0x7f03002d;
        public static final int frameColor = 0x7f030208;
        public static final int margin = 0x7f030343;
        public static final int scaleOffsetStep = 0x7f03040f;
        public static final int strokeWidth = 0x7f030477;
        public static final int textColor = 0x7f0304d7;
        public static final int yOffsetStep = 0x7f030550;

        private attr() {
        }
    }

    public static final class color {
        public static final int white = 0x7f050395;

        private color() {
        }
    }

    public static final class id {
        public static final int tt_id_render_tag = 0x7f0805a2;

        private id() {
        }
    }

    public static final class raw {
        public static final int keep = 0x7f0f0000;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100037;

        private string() {
        }
    }

    public static final class styleable {
        public static final int RadioButtonView_frameColor = 0;
        public static final int RadioButtonView_margin = 1;
        public static final int RadioButtonView_strokeWidth = 2;
        public static final int RadioButtonView_textColor = 3;
        public static final int SwipCardsView_alphaOffsetStep = 0;
        public static final int SwipCardsView_scaleOffsetStep = 1;
        public static final int SwipCardsView_yOffsetStep = 2;

        public static final int[] RadioButtonView = {
                0x7f030208, 0x7f030343, 0x7f030477, 0x7f0304d7
        };
        public static final int[] SwipCardsView = {
                0x7f03002d, 0x7f03040f, 0x7f030550
        };

        private styleable() {
        }
    }

    public static final class xml {
        public static final int bd_file_paths = 0x7f130002;
        public static final int gdt_file_path = 0x7f130006;
        public static final int pangle_file_paths = 0x7f130009;

        private xml() {
        }
    }
}
