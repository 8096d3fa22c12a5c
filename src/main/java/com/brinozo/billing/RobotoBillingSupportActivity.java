package com.brinozo.billing;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the activities that could offer in-app purchases. This edition sells nothing from them,
 * so it adds nothing: a purchase counts only once recorded (RobotoApplication.setIsPurchasedStatus).
 */
public class RobotoBillingSupportActivity extends AppCompatActivity {
}
