/*
 * Describes one questionnaire: an id, an optional title and its ordered questions, with
 * appendQuestion chaining additions.
 */
package com.ixtafen.questionnaire.info

class QuestionnaireConfig {
    @Transient
    internal var sourceJson: String? = null
    var id = ""
    var title: String? = ""
    var questionList: MutableList<Question> = ArrayList()

    fun appendQuestion(question: Question): QuestionnaireConfig {
        questionList.add(question)
        return this
    }
}
