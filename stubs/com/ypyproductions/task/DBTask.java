// Stand-in for com.ypyproductions (not served by any registry): only the type of an unused field.
package com.ypyproductions.task;

public class DBTask {
}
