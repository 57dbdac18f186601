/*
 * Contract for an item source indexed by position that accepts observers; the nested DataObserver
 * declares no callback methods.
 */
package app.adapter.click.callback;

public interface DataSource<T> {

    interface DataObserver<T> {
    }

    /**
     * 获取条目
     */
    T getItem(int position);

    /**
     * 注册观察者
     */
    void registerObserver(DataObserver<T> dataObserver);

    /**
     * 条目大小
     */
    int size();
}
