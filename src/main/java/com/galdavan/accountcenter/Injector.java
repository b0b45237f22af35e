package com.galdavan.accountcenter;

import ads.dagger.ObjectGraph;

/**
 * The type Injector.  Holds the Dagger object graph and uses it to
 * inject dependencies into runtime classes.
 *
 */
public final class Injector
{
	private static ObjectGraph objectGraph;
	private static ObjectGraph servicesObjectGraph;

	/**
	 * Init.
	 *
	 * @param modules the modules
	 */
	public static void init(Object modules)
	{
		// The first call creates the graph; later calls extend it with plus, so modules accumulate
		// across calls.
		if (objectGraph == null)
		{
			objectGraph = ObjectGraph.create(modules);
		}
		else
		{
			objectGraph = objectGraph.plus(modules);
		}

		objectGraph.injectStatics();
	}

	/**
	 * Init.
	 *
	 * @param modules the modules
	 * @param object  the object
	 */
	public static void init(Object modules, Object object)
	{
		init(modules);
		inject(object);
	}

	/**
	 * Inject.
	 *
	 * @param object the object
	 */
	public static void inject(Object object)
	{
		// Does nothing before init or after destroy, leaving @Inject fields null.
		if (objectGraph != null && object != null)
		{
			objectGraph.inject(object);
		}
	}

	/**
	 * Resolve object.
	 *
	 * @param <T>   the object type parameter
	 * @param clazz the clazz
	 * @return the object
	 */
	public static <T> T resolve(Class<T> clazz)
	{
		// Throws NullPointerException if called before init or after destroy.
		return objectGraph.get(clazz);
	}

	/**
	 * Destroy.
	 */
	public static void destroy()
	{
		// Clears the graph only; the next init creates a new one. servicesObjectGraph is not
		// touched.
		objectGraph = null;
	}
}
