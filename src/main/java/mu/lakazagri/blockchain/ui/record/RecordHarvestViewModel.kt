/*
 * Sends a harvest record to the repository from a coroutine tied to this ViewModel's lifetime, and
 * exposes the outcome and a busy flag as read-only LiveData.
 */
package mu.lakazagri.blockchain.ui.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mu.lakazagri.blockchain.data.model.HarvestRecord
import mu.lakazagri.blockchain.repository.BlockchainRepository

class RecordHarvestViewModel : ViewModel() {
    
    private val repository = BlockchainRepository()
    
    private val _recordResult = MutableLiveData<Result<HarvestRecord>>()
    val recordResult: LiveData<Result<HarvestRecord>> = _recordResult
    
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    
    fun recordHarvest(record: HarvestRecord) {
        viewModelScope.launch {
            _isLoading.value = true
            // The Result is set before the loading flag clears, so observers receive the outcome
            // first.
            _recordResult.value = repository.recordHarvest(record)
            _isLoading.value = false
        }
    }
}
