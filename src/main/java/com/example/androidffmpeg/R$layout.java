package com.example.androidffmpeg;

public final class R$layout {
    public static final int activity_main = com.getfall.android.videofilter.R.layout.activity_main;
}
