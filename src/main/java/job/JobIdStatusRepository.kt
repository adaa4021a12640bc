/*
 * Hands out the source's flow unchanged, with no dispatcher or caching added.
 */
package job

import com.example.autodriving.logic.data.others.JobIdStatusSource

/** The job id the controller reports, polled from JobIdStatusSource. */
class JobIdStatusRepository(source: JobIdStatusSource) {
    val jobIdFlow = source.jobBoardIdStatus
}
