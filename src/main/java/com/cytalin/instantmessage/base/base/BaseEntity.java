package com.cytalin.instantmessage.base.base;

import java.io.Serializable;

/**
 * Base of the entities that go through Gson, ORMLite and intent extras.
 */
public class BaseEntity implements Serializable {
}
