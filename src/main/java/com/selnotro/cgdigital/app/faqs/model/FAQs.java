/*
 * Jackson maps the "question" and "answer" keys onto two strings and skips any other keys; a key
 * that is absent leaves its field null.
 */
package com.selnotro.cgdigital.app.faqs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One question with its HTML answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FAQs {

    @JsonProperty("question")
    private String question;

    @JsonProperty("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
