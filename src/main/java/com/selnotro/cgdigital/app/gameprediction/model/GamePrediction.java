/*
 * Top-level data of the tournament page as parsed by Jackson: the tournament plus three lists.
 * Unlike the Banner and Matches it holds, this class is not Serializable, so it cannot go into an
 * Intent extra as a whole.
 */
package com.selnotro.cgdigital.app.gameprediction.model;

import com.selnotro.cgdigital.app.home.model.Tournament;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The tournament page: banners, open matches and the user's past predictions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GamePrediction {

    @JsonProperty("tournament")
    private Tournament tournament;

    /**
     * The JSON key is the plural "banners", while the field and its accessors are singular. A
     * missing key leaves this list null, not empty.
     */
    @JsonProperty("banners")
    private ArrayList<Banner> banner;

    @JsonProperty("matches")
    private ArrayList<Matches> matches;

    /**
     * This is null when the key is absent, so check it before iterating.
     */
    @JsonProperty("prediction_histories")
    private ArrayList<PredictionHistory> predictionHistories;

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public ArrayList<Banner> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    public ArrayList<Matches> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<Matches> matches) {
        this.matches = matches;
    }

    public ArrayList<PredictionHistory> getPredictionHistories() {
        return predictionHistories;
    }

    public void setPredictionHistories(ArrayList<PredictionHistory> predictionHistories) {
        this.predictionHistories = predictionHistories;
    }
}
