/*
 * Holds a server response as the BaseResponse fields plus a "data" object that Jackson reads into
 * a GamePrediction.
 */
package com.selnotro.cgdigital.app.gameprediction.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GamePredictionResponse extends BaseResponse
{

    @JsonProperty("data")
    GamePrediction gamePrediction;

    public GamePrediction getGamePrediction()
    {
        return gamePrediction;
    }

    public void setGamePrediction(GamePrediction gamePrediction) {
        this.gamePrediction = gamePrediction;
    }
}
