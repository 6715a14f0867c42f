package unnamed;

import java.util.Objects;

public final class KotlinReflection{
  public static final ReflectionBackend factory;
  public static final TypeHandle[] emptyKClasses;
  
  static{
    ReflectionBackend tmp=null;
    try{
      // Uses Kotlin's full reflection implementation when it is on the classpath; otherwise falls
      // back to the base backend.
      tmp=(ReflectionBackend)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    }catch(ClassCastException|ClassNotFoundException|InstantiationException|IllegalAccessException e){
      
    }
    if(tmp==null)
      tmp=new ReflectionBackend();
    factory=tmp;
    emptyKClasses=new TypeHandle[0];
  }
  
  public static TypeHandle getKClass(Class cls){
    // The check only asserts static setup ran; the handle always wraps cls directly.
    Objects.requireNonNull(factory);
    return new ClassTypeHandle(cls);
  }

}
