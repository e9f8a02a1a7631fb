/*
 * Builds BaseTask2 from Defaults.create(), a new Scheduler and Mode2.DEFAULT, with no arguments.
 */
package app.core;

public class DefaultRunner extends BaseTask2 {

  public DefaultRunner() {
    super(Defaults.create(), new Scheduler(), Mode2.DEFAULT);
  }
}
