/*
 * Registry for the whole process, keyed by class name; registering again for the same class
 * replaces the earlier object, and looking up an unregistered class returns null.
 */
package com.ads.dualcard;

import java.util.HashMap;

public class ServiceProvider {
    HashMap map = new HashMap();
    
    static ServiceProvider _instance = new ServiceProvider();
    
    public static ServiceProvider instance(){
        return _instance;
    }
    
    public <T> ServiceProvider registerService(Class<T> clazz, T serviceObject){
        map.put(clazz.getName(), serviceObject);
        return this;
    }
    
    public <T> T getService(Class<T> clazz){
        return (T)map.get(clazz.getName());
    }
    
}
