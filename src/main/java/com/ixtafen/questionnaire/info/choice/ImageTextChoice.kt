package com.ixtafen.questionnaire.info.choice

import com.ixtafen.questionnaire.info.Choice

/**
 * The image is shown from the file FileDownloader keeps for url, once it is downloaded.
 */
class ImageTextChoice(
    val url: String,
    val text: String
) : Choice(1)
