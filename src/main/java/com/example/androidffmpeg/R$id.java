package com.example.androidffmpeg;

public final class R$id {
    public static final int action_settings = 2131361875;
}
