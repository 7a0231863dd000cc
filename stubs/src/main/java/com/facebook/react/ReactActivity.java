// Stand-in for React Native's ReactActivity: the activity a React Native app starts from, hosting its React view.
package com.facebook.react;

import android.app.Activity;

/**
 * Empty here: unlike React Native's ReactActivity, it creates no delegate and shows no React view.
 */
public class ReactActivity extends Activity {}
