package com.ixtafen.questionnaire.info.choice

import com.ixtafen.questionnaire.info.Choice

class TextChoice(
    val text: String
) : Choice(0)
