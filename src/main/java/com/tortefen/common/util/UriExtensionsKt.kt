package com.tortefen.common.util

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

/**
 * Uri 객체를 생성합니다.
 * Android N 이상부터 provider 를 통해서 접근합니다.
 */
fun File.getUri(context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, context.packageName + ".FileProvider", this)
    } else {
        Uri.fromFile(this)
    }
}
