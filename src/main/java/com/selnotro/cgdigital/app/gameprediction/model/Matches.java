/*
 * Holds one match from the tournament page, mapped by Jackson with unknown keys skipped. Date and
 * time stay as two separate strings in the server's format, and the two flags arrive as ints, not
 * booleans. The class is Serializable, and so is Team, so a whole match can be passed to another
 * screen in an Intent.
 */
package com.selnotro.cgdigital.app.gameprediction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A match open for prediction; has_predicted is 1 once the user has predicted it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Matches implements Serializable {

    @JsonProperty("id")
    private int id;

    /**
     * The text is kept exactly as the server sends it; no date parsing happens here, so formatting
     * is left to whoever displays it.
     */
    @JsonProperty("date")
    private String date;

    @JsonProperty("time")
    private String time;

    @JsonProperty("match_type")
    private String matchType;

    /**
     * This int flag is kept as sent, and it reads 0 when the key is missing.
     */
    @JsonProperty("predict_draw")
    private int predictDraw;

    /**
     * Compare this with 1 rather than treating it as a boolean. A missing key gives 0, which reads
     * as not yet predicted.
     */
    @JsonProperty("has_predicted")
    private int hasPredicted;

    /**
     * This is null if the JSON leaves out the team object, and the same holds for awayTeam.
     */
    @JsonProperty("home_team")
    private Team homeTeam;

    @JsonProperty("away_team")
    private Team awayTeam;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public int getPredictDraw() {
        return predictDraw;
    }

    public void setPredictDraw(int predictDraw) {
        this.predictDraw = predictDraw;
    }

    public int getHasPredicted() {
        return hasPredicted;
    }

    public void setHasPredicted(int hasPredicted) {
        this.hasPredicted = hasPredicted;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }
}
