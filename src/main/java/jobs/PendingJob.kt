package jobs

import queue.TaskQueue

/** [work] waiting to be run on [queue]. */
class PendingJob(val queue: TaskQueue, val work: Runnable)
