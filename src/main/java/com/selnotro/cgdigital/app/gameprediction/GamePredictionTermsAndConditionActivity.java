package com.selnotro.cgdigital.app.gameprediction;

import com.selnotro.cgdigital.app.emi.TermsAndConditionActivity;

/**
 * Shows the tournament's terms and conditions, which arrive as HTML in the "TermsAndCondition"
 * extra, on the same screen as an EMI bank's.
 */
public class GamePredictionTermsAndConditionActivity extends TermsAndConditionActivity {
}
