// Stand-in for rxlifecycle-components 2.2.2 RxAppCompatActivity, on androidx (the served one extends the old support library).
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
