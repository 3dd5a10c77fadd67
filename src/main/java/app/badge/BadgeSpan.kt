package app.badge

import android.content.Context
import android.text.style.ImageSpan

/** Leading label drawn in place of one character of a list title (e.g. the no-picture mark). */
class BadgeSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes, ALIGN_BASELINE)
