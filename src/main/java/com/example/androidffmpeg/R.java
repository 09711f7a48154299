package com.example.androidffmpeg;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130837587;
    }

    public static final class id {
        public static final int action_settings = 2131361875;
    }

    public static final class layout {
        public static final int activity_main = com.getfall.android.videofilter.R.layout.activity_main;
    }

    public static final class raw {
        public static final int ffmpeg = com.getfall.android.videofilter.R.raw.ffmpeg;
        public static final int ffmpeg_x86 = com.getfall.android.videofilter.R.raw.ffmpeg_x86;
    }
}
