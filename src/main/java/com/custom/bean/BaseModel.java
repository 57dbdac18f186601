package com.custom.bean;

import java.io.Serializable;

/** Base of the data models: they travel in intents and through Gson. */
public class BaseModel implements Serializable {
}
