/*
 * Holds one prediction history entry that Jackson maps from snake_case JSON keys to these fields.
 * Unknown keys are ignored, so extra server fields do not make parsing fail.
 * PredictionHistoryAdapter reads the getters to fill one row.
 */
package com.selnotro.cgdigital.app.gameprediction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PredictionHistory implements Serializable
{
    @JsonProperty("match_title")
    String matchTitle;

    @JsonProperty("prediction")
    String userPrediction;

    /**
     * May be null. PredictionHistoryAdapter treats null as an unsettled match and clears the
     * result and point text.
     */
    @JsonProperty("result")
    String result;

    /**
     * Kept as a String and passed straight to setText, so no numeric parsing takes place.
     */
    @JsonProperty("earn_point")
    String pointGain;

    /**
     * As an int, a missing key leaves the Java default of 0, which the history adapter tints the
     * same as an explicit 0.
     */
    @JsonProperty("prediction_result")
    int predictionResult;

    @JsonProperty("match_date")
    String matchDate;

    @JsonProperty("match_type")
    String matchType;

    public String getMatchTitle()
    {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle)
    {
        this.matchTitle = matchTitle;
    }

    public String getUserPrediction()
    {
        return userPrediction;
    }

    public void setUserPrediction(String userPrediction) {
        this.userPrediction = userPrediction;
    }

    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public String getPointGain()
    {
        return pointGain;
    }

    public void setPointGain(String pointGain)
    {
        this.pointGain = pointGain;
    }

    public int getPredictionResult()
    {
        return predictionResult;
    }

    public void setPredictionResult(int predictionResult) {
        this.predictionResult = predictionResult;
    }

    public String getMatchDate()
    {
        return matchDate;
    }

    public void setMatchDate(String matchDate)
    {
        this.matchDate = matchDate;
    }

    public String getMatchType()
    {
        return matchType;
    }

    public void setMatchType(String matchType)
    {
        this.matchType = matchType;
    }
}
