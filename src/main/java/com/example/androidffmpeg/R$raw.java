package com.example.androidffmpeg;

public final class R$raw {
    public static final int ffmpeg = com.getfall.android.videofilter.R.raw.ffmpeg;
    public static final int ffmpeg_x86 = com.getfall.android.videofilter.R.raw.ffmpeg_x86;
}
