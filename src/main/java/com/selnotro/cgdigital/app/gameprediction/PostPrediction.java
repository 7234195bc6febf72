package com.selnotro.cgdigital.app.gameprediction;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a prediction: the match and the predicted outcome (Home, Away or Draw).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PostPrediction {

    @JsonProperty("match_id")
    private int matchId;

    @JsonProperty("prediction")
    private String prediction;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getPrediction() {
        return prediction;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }
}
