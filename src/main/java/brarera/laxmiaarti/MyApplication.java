/*
 * Application subclass that adds no behaviour of its own.
 */
package brarera.laxmiaarti;

import android.app.Application;

public class MyApplication extends Application {
}
