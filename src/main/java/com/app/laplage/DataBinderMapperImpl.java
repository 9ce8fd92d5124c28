/*
 * Turns an inflated layout root into the data-binding object for that layout. getDataBinder
 * resolves the root's tag through getLayoutId, requires it to name the requested layout, and then
 * picks one of four binding classes. getLayoutName supplies the layout name for the error and
 * tells known layouts from unknown ones, and collectDependencies lists the base adapters mapper
 * alongside this one.
 */
package com.app.laplage;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.laplage.databinding.ItemServiceBindingImpl;
import com.app.laplage.databinding.ItemVisitorBindingImpl;
import com.app.laplage.databinding.PackageItemBindingImpl;
import com.app.laplage.databinding.ResortItemBindingImpl;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's four data-binding layouts to their binding classes. Each layout's root carries
 * the tag "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A null or non-string tag, or a string getLayoutId doesn't know, yields 0.
        int mapped = view.getTag() instanceof String ? getLayoutId((String) view.getTag()) : 0;
        if (mapped != layoutId) {
            // A layout this mapper doesn't know gets null, while a known one with the wrong tag
            // throws: requesting item_visitor on a root tagged "layout/item_service_0" fails with
            // "The tag for item_visitor is invalid. Received: layout/item_service_0".
            if (getLayoutName(layoutId) == null) return null;
            throw new IllegalArgumentException("The tag for " + getLayoutName(layoutId)
                    + " is invalid. Received: " + view.getTag());
        }
        if (layoutId == R.layout.item_service) return new ItemServiceBindingImpl(component, view);
        if (layoutId == R.layout.item_visitor) return new ItemVisitorBindingImpl(component, view);
        if (layoutId == R.layout.package_item) return new PackageItemBindingImpl(component, view);
        // Of the known layouts only resort_item is left once the three checks above fail.
        return new ResortItemBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root bindings are not mapped, so this answers null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/item_service_0":
                return R.layout.item_service;
            case "layout/item_visitor_0":
                return R.layout.item_visitor;
            case "layout/package_item_0":
                return R.layout.package_item;
            case "layout/resort_item_0":
                return R.layout.resort_item;
            default:
                return 0;
        }
    }

    private static String getLayoutName(int layoutId) {
        if (layoutId == R.layout.item_service) return "item_service";
        if (layoutId == R.layout.item_visitor) return "item_visitor";
        if (layoutId == R.layout.package_item) return "package_item";
        if (layoutId == R.layout.resort_item) return "resort_item";
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; any other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
