/*
 * Models the server status response, whose notice is null when there is none. Notice builds
 * user-facing maintenance text. The schedule joins a title resource with optional start and end
 * lines. Title and description pick text by the default locale language: server text for Korean,
 * fixed text for Japanese and English otherwise.
 */
package com.tortefen.network.model

import android.content.Context

import com.tortefen.common.empty
import com.tortefen.common.verbose

import org.joda.time.DateTime

import java.util.Locale

data class ServerStatusNotice(val notice: Notice?) {
    data class Notice(val title: String,
                      val body: String,
                      val start: DateTime? = null,
                      val end: DateTime? = null) {

        /**
         * Appends a line for each non-null bound, so with neither bound it returns only the title
         * resource.
         */
        fun getLocalizedSchedule(context: Context): String {
            try {
                var formatString = context.getString(app.ui.StringIds.maintenance_schedule_title)
                start?.let {
                    formatString += "\n" + context.getString(app.ui.StringIds.maintenance_schedule_from, it.toFormattedText())
                }
                end?.let {
                    formatString += "\n" + context.getString(app.ui.StringIds.maintenance_schedule_to, it.toFormattedText())
                }

                return formatString
            } catch (e: Exception) {
                verbose(e)
                return empty()
            }
        }

        /**
         * Joda pattern with year, month, day, weekday, AM/PM marker and 12-hour time, formatted in
         * the default locale.
         */
        private fun DateTime?.toFormattedText(): String =
                this?.toString("y. MM. dd (E) a hh:mm") ?: empty()

        /**
         * Only Korean uses the server-sent title. Other languages ignore it, so the notice's own
         * wording never reaches them.
         */
        val localizedTitle: String
            get() = when (Locale.getDefault().language) {
                "ko" -> title
                "ja" -> "Wearlyシステムの点検お知らせ"
                else -> "Wearly Maintenance Notice"
            }

        val localizedDescription: String
            get() = when (Locale.getDefault().language) {
                "ko" -> body
                "ja" -> "よりよいサービスをご提供するために Wearly システムを点検中です。\n" +
                        "システム点検中にはサービスのご利用ができない場合がございます。\n" +
                        "何卒ご理解ご協力を賜りますようお願い申しあげます。"
                else -> "Wearly is under maintenance to provide a better experience. During this time Wearly is temporarily unavailable. We appreciate your understanding."
            }
    }
}
