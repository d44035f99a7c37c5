/*
 * Runnable that, when run, calls one of six static methods of QueryInterceptorDatabase on the
 * stored database, chosen by the action code fixed at construction, so each call can be handed to
 * an executor as a separate task.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryCallbackTask implements Runnable {
    public final int action;
    public final QueryInterceptorDatabase database;

    public QueryCallbackTask(QueryInterceptorDatabase database, int i) {
        this.action = i;
        this.database = database;
    }

    @Override
    public final void run() {
        // Codes 0 to 4 map one to one; every other value, negative ones included, uses j.
        switch (this.action) {
            case 0:
                QueryInterceptorDatabase.d(this.database);
                return;
            case 1:
                QueryInterceptorDatabase.l(this.database);
                return;
            case 2:
                QueryInterceptorDatabase.g(this.database);
                return;
            case 3:
                QueryInterceptorDatabase.f(this.database);
                return;
            case 4:
                QueryInterceptorDatabase.h(this.database);
                return;
            default:
                QueryInterceptorDatabase.j(this.database);
                return;
        }
    }
}
