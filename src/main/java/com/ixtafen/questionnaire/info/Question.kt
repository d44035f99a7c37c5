/*
 * Models one questionnaire question: a title, its ordered choices, whether an answer is required
 * and how many choices may be picked. Choices come in through append or the nested Builder, which
 * fills a single Question and hands back that same instance. selectedCount recounts the choices on
 * every read, and canSelected compares that count with limit, so callers check canSelected before
 * marking another choice; resetSelected unmarks every choice.
 */
package com.ixtafen.questionnaire.info

import com.ixtafen.questionnaire.info.choice.ImageTextChoice
import com.ixtafen.questionnaire.info.choice.InputChoice
import com.ixtafen.questionnaire.info.choice.TextChoice

class Question {
    var mustBe = false //问题是否必须回答
    /**
     * Only append adds to this list; choiceList returns the same list typed read-only, so later
     * appends are visible through it.
     */
    private val _choiceList: MutableList<Choice> = ArrayList()
    val choiceList: List<Choice>
        get() = _choiceList

    var title = ""
    var spaceCount = 1
    var limit = 1

    fun append(choice: Choice): Question {
        _choiceList.add(choice)
        return this
    }

    fun append(choiceList: List<Choice>): Question {
        _choiceList.addAll(choiceList)
        return this
    }

    fun canSelected(): Boolean {
        // With limit 1 and one choice already selected, 1 < 1 is false, so no further choice may
        // be picked.
        return selectedCount < limit
    }

    val selectedCount: Int
        get() {
            var i = 0
            for (choice in _choiceList) {
                // Example: two selected text choices plus a selected, non-empty input count as 2
                // under limit 3 but as 3 under limit 1.
                if(
                    if (limit > 1) {
                        // input choices (type 2) are not counted when several answers are allowed
                        choice.type != 2 && choice.isSelected()
                    } else {
                        choice.isSelected()
                    }
                ) {
                    i++
                }
            }
            return i
        }

    fun resetSelected() {
        for (choice in _choiceList) {
            choice.setSelected(false)
        }
    }

    class Builder {
        /**
         * build returns this very instance, so setters called after build still change the
         * question already returned.
         */
        private val question = Question()

        fun setTitle(text: String): Builder {
            question.title = text
            return this
        }

        fun appendText(text: String): Builder {
            question.append(TextChoice(text = text))
            return this
        }

        fun appendImageText(url: String, text: String): Builder {
            question.append(ImageTextChoice(url, text))
            return this
        }

        /**
         * @param hint 不要带换行符
         * @param def 不要带换行符，且长度不能超过4行
         */
        fun appendEditText(hint: String, def: String = ""): Builder {
            question.append(InputChoice(hint, def))
            return this
        }

        fun appendCustomChoice(choice: Choice): Builder {
            question.append(choice)
            return this
        }

        fun setMustBe(mustBe: Boolean): Builder {
            question.mustBe = mustBe
            return this
        }

        fun setSpaceCount(count: Int): Builder {
            question.spaceCount = count
            return this
        }

        fun setLimit(limit: Int): Builder {
            question.limit = limit
            return this
        }

        fun build(): Question {
            return question
        }
    }
}
