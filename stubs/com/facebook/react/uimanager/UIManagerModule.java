/*
 * Stand-in for React Native 0.64's UIManagerModule, the native module that JS lays out its views
 * through. There is no JS here: a caller sends the calls that JS would send over the bridge.
 * createView makes a view with the view manager that a package registered under the component's
 * name, gives it its tag as id and sets its props through the manager's @ReactProp setters
 * (primitive or boxed; a null prop gives a primitive setter the prop's default), as updateView
 * sets later ones; setChildren puts views into a root view or another view;
 * dispatchViewManagerCommand hands a command (its id from the manager's constants,
 * getConstantsForViewManager) to the manager of a view.
 */
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class UIManagerModule extends ReactContextBaseJavaModule {
  private final Map<String, ViewManager> managers = new HashMap<>();
  private final Map<Integer, View> views = new HashMap<>();
  private final Map<Integer, ViewManager> viewManagerOfTag = new HashMap<>();

  public UIManagerModule(ReactApplicationContext reactContext, List<ViewManager> viewManagers) {
    super(reactContext);
    for (ViewManager manager : viewManagers) managers.put(manager.getName(), manager);
  }

  @Override public String getName() {
    return "UIManager";
  }

  public void addRootView(ReactRootView rootView) {
    views.put(rootView.getRootViewTag(), rootView);
  }

  @ReactMethod
  public void createView(int tag, String className, int rootViewTag, ReadableMap props) {
    ViewManager manager = managers.get(className);
    if (manager == null) throw new IllegalArgumentException("No ViewManager defined for class " + className);
    View view = manager.createViewInstance(
        new ThemedReactContext(getReactApplicationContext(), views.get(rootViewTag).getContext()));
    view.setId(tag);
    views.put(tag, view);
    viewManagerOfTag.put(tag, manager);
    if (props != null) setProps(manager, view, props);
  }

  @ReactMethod
  public void updateView(int tag, String className, ReadableMap props) {
    setProps(viewManagerOfTag.get(tag), views.get(tag), props);
  }

  @ReactMethod
  public void setChildren(int viewTag, ReadableArray childrenTags) {
    ViewGroup parent = (ViewGroup) views.get(viewTag);
    // Adds each child straight to the ViewGroup, while React Native adds it through the parent's
    // view group manager.
    for (int i = 0; i < childrenTags.size(); i++) parent.addView(views.get(childrenTags.getInt(i)));
  }

  @ReactMethod
  public void dispatchViewManagerCommand(int reactTag, int commandId, ReadableArray commandArgs) {
    viewManagerOfTag.get(reactTag).receiveCommand(views.get(reactTag), commandId, commandArgs);
  }

  // Holds only "Commands" here, while React Native's constants also carry the manager's props and
  // event types.
  public Map<String, Object> getConstantsForViewManager(String viewManagerName) {
    Map<String, Object> constants = new HashMap<>();
    constants.put("Commands", managers.get(viewManagerName).getCommandsMap());
    return constants;
  }

  public View resolveView(int tag) {
    return views.get(tag);
  }

  private static void setProps(ViewManager manager, View view, ReadableMap props) {
    for (Method setter : manager.getClass().getMethods()) {
      ReactProp prop = setter.getAnnotation(ReactProp.class);
      if (prop == null || !props.hasKey(prop.name())) continue;
      String name = prop.name();
      Class<?> type = setter.getParameterTypes()[1];
      // A prop JS sets to null (or drops) gives a primitive setter its default, as RN does.
      Object value = props.isNull(name)
          ? (type == boolean.class ? (Object) prop.defaultBoolean()
              : type == int.class ? (Object) prop.defaultInt()
              : type == float.class ? (Object) 0f : type == double.class ? (Object) 0d : null)
          : type == String.class ? props.getString(name)
          : type == boolean.class || type == Boolean.class ? (Object) props.getBoolean(name)
          : type == int.class || type == Integer.class ? (Object) props.getInt(name)
          : type == float.class ? (Object) (float) props.getDouble(name)
          : type == double.class || type == Double.class ? (Object) props.getDouble(name)
          : type == ReadableArray.class ? props.getArray(name)
          : props.getMap(name);
      try {
        setter.invoke(manager, view, value);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
