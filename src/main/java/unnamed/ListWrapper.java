package unnamed;

import java.util.List;

public final class ListWrapper extends ListHolder {
    /**
     * 构造器，总是抛出 NullPointerException
     */
    public ListWrapper() {
        throw null;
    }

    /**
     * 构造器
     *
     * @param list 装载
     */
    public ListWrapper(List list) {
        // The list is handed to ListHolder as items.
        super(list);
    }


    /**
     * 生成参数对象
     *
     * @return 参数
     */
    @Override
    public final ListParams createParams() {
        // Builds a new ListParams from items on every call.
        return new ListParams((List) this.items);
    }
}
