package com.example.androidffmpeg;

public final class R$drawable {
    public static final int ic_launcher = 2130837587;
}
