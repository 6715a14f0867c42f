/*
 * Chooses a Kotlin ReflectionFactory once at class load and turns Java classes into KClass
 * references.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

import java.util.Objects;

public final class KotlinReflection{
  public static final ReflectionFactory factory;
  public static final KClass[] emptyKClasses;
  
  static{
    ReflectionFactory tmp=null;
    try{
      // Uses the full reflection implementation when it can be loaded by name; any of the caught
      // failures is ignored and leads to the basic ReflectionFactory below.
      tmp=(ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    }catch(ClassCastException|ClassNotFoundException|InstantiationException|IllegalAccessException e){
      
    }
    if(tmp==null)
      tmp=new ReflectionFactory();
    factory=tmp;
    emptyKClasses=new KClass[0];
  }
  
  public static KClass getKClass(Class cls){
    // Only checks that the factory exists; the KClass is built directly as a ClassReference rather
    // than through the factory.
    Objects.requireNonNull(factory);
    return new ClassReference(cls);
  }

}
